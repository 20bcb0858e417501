// IBinderPool.aidl
package com.telterex.dealer;

// 远程进程 (:tools) 的 Binder 连接池：按 binderCode 取出对应的 Binder
interface IBinderPool {
    IBinder queryBinder(int binderCode);

    void unBinderService();
}
