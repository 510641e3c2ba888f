package com.drabetix.model;

/**
 * Maps trade names to numeric codes and back.
 */
public class TradeCodes {
	
	/**
	 * Throws NullPointerException on null; any unrecognised name gives -1.
	 */
	public static int toCode(String s){
		if(s.equals("买") || s.equals("买入"))
			return 1;
		else if(s.equals("卖") || s.equals("卖出"))
			return 4;
		else if(s.equals("红股") || s.equals("送股"))
			return 2;
		else if(s.equals("红利") || s.equals("分红"))
			return 5;
		else if(s.equals("存") || s.equals("存现"))
			return 0;
		else if(s.equals("取") || s.equals("取现"))
			return 6;
		else
			return -1;
	}
	
	/**
	 * Each known code returns a single fixed name, so a name passed to toCode may come back as a
	 * different accepted spelling.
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
