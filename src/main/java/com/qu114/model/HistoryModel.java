package com.qu114.model;

/**
 * 搜索历史（历史记录本身保存在 history 配置中）
 */
public class HistoryModel {
}
