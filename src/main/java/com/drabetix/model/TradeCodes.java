/*
 * Maps trade action words (buy, sell, bonus shares, dividend, deposit, withdrawal) to integer
 * codes and back.
 */
package com.drabetix.model;

public class TradeCodes {
	
	/**
	 * Short and long words share a code, e.g. "买" and "买入" both give 1. Any other word gives -1,
	 * and null throws NullPointerException.
	 */
	public static int toCode(String name){
		if(name.equals("买") || name.equals("买入"))
			return 1;
		else if(name.equals("卖") || name.equals("卖出"))
			return 4;
		else if(name.equals("红股") || name.equals("送股"))
			return 2;
		else if(name.equals("红利") || name.equals("分红"))
			return 5;
		else if(name.equals("存") || name.equals("存现"))
			return 0;
		else if(name.equals("取") || name.equals("取现"))
			return 6;
		else
			return -1;
	}
	
	/**
	 * Always returns the long word, so toName(toCode("买")) is "买入"; other codes give "未知".
	 */
	public static String toName(int code){
		if(code == 1)
			return "买入";
		else if(code == 4)
			return "卖出";
		else if(code == 2)
			return "红股";
		else if(code == 5)
			return "红利";
		else if(code == 0)
			return "存现";
		else if(code == 6)
			return "取现";
		else
			return "未知";
	}
	

}
