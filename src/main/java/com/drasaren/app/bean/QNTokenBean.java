package com.drasaren.app.bean;

/**
 * 七牛上传token（只在回调签名中出现）
 */
public class QNTokenBean {
}
