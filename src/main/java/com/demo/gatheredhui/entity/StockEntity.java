package com.demo.gatheredhui.entity;

/**
 * 股权、钱包明细：字段和白积分明细相同
 */
public class StockEntity extends WhiteScoredetailEntity {
}
