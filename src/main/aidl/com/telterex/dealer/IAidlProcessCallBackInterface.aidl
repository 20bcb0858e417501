// IAidlProcessCallBackInterface.aidl
package com.telterex.dealer;

import com.telterex.dealer.EntityActivityModel;

// 跨进程回调：传入请求模型，返回处理结果
interface IAidlProcessCallBackInterface {
    EntityActivityModel outEntityActivityModel(in EntityActivityModel entityActivityModel);
}
