// Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.sophix), not served by any registry: only the members this app uses.
package com.taobao.sophix.listener;

/** Told how a patch query / load went: mode, result code, a description, and the handler's code. */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlerCode);
}
