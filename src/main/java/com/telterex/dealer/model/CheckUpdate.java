/*
 * Mutable holder of update-check data: an app URL string, a target version, a force flag, a state
 * and a version log.
 */
package com.telterex.dealer.model;

public class CheckUpdate {

    private String app_url;
    private String target_version;
    /**
     * is_force and state are ints, so they read 0 when never set; the meaning of other values is
     * left to callers.
     */
    private int is_force;
    private int state;
    private String version_log;

    public String getVersion_log() {
        return version_log;
    }

    public void setVersion_log(String version_log) {
        this.version_log = version_log;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getTarget_version() {
        return target_version;
    }

    public void setTarget_version(String target_version) {
        this.target_version = target_version;
    }
}
