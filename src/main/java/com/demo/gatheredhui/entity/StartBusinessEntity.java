package com.demo.gatheredhui.entity;

/**
 * 创业账户明细：字段和积分明细（RedscoredetailEntity）相同
 */
public class StartBusinessEntity extends RedscoredetailEntity {
}
