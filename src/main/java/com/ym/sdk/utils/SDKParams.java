package com.ym.sdk.utils;

/**
 * 启动参数
 */
public class SDKParams {
}
