/*
 * Shared integer codes for request and result handling, each a distinct value from 1 to 5, plus
 * three string key constants.
 */
package com.drasaren.app.constants;

public class Contants {
	//finish code
	public static final int RESULTCODE_FINISH=1;
	//camera code
	public static final int REQUEST_CAMERA=2;
	//下一页
	public static final int REQUEST_NEXTPAGE=3;
	//刷新
	public static final int RESULTCODE_FRESH=4;
	//不关闭上一级
	public static final int RESULTCODE_UNFINISH=5;
	public static final String TITLE="title";
	public static final String TYPE="type";
	public static final String KEY="key";

}
