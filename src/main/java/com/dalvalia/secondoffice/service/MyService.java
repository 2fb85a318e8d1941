/*
 * Extends the JPush common service without adding or overriding any behavior.
 */
package com.dalvalia.secondoffice.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService{

}
