package com.demo.gatheredhui.entity;

/**
 * 点餐页的菜品分类：字段和商品分类管理相同
 */
public class OrderCategoryEtity extends CategorymangerEntity {
}
