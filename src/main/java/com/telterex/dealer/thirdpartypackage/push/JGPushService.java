/*
 * Inherits all behavior from JPush's JCommonService and adds nothing.
 */
package com.telterex.dealer.thirdpartypackage.push;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}
