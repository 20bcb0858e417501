/*
 * A lazily created, process-wide singleton using double-checked locking. The volatile field lets
 * the unlocked first check see a fully built instance, and the locked second check stops two
 * threads from each creating one.
 */
package com.telterex.dealer.base.remoteserviceconfig;

/**
 * 服务端下发的系统配置（进程内单例，由 BaseApplication.getSysServiceModelConfig() 取得）。
 */
public class SysServiceModelConfig {
    private static volatile SysServiceModelConfig sysServiceModelConfig;

    private SysServiceModelConfig() {
    }

    public static SysServiceModelConfig getInstance() {
        if (sysServiceModelConfig == null) {
            synchronized (SysServiceModelConfig.class) {
                if (sysServiceModelConfig == null) {
                    sysServiceModelConfig = new SysServiceModelConfig();
                }
            }
        }
        return sysServiceModelConfig;
    }
}
