package com.drabetix.common;

/**
 * Result codes used with this interface: 200 success, 700 no network, 600 read or parse error,
 * HTTP status otherwise, 1000 plus the application code.
 */
public interface AccountResultCallback {
	
	/**
	 * 提供网络调用的结果
	 * @param result 结果码，成功时为200
	 * @param message 可用于显示失败原因
	 */
	void onResult(int result, Object message);
}
