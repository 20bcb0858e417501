/*
 * Answers the one remote callback that the binder pool hands out. Given a model with status 1, it
 * reads the size of the activity stack kept by MAFAppActivityManager in the process running this
 * binder, and returns that size as JSON in a new model.
 */
package com.telterex.dealer.service.binder.impl;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.telterex.baflibrary.activitymanager.MAFAppActivityManager;
import com.telterex.dealer.EntityActivityModel;
import com.telterex.dealer.IAidlProcessCallBackInterface;

public class AidlProcessCallBackImpl extends IAidlProcessCallBackInterface.Stub {

    public final static int AIDL_PROCESS_STATUS_1 = 1;

    @Override
    public EntityActivityModel outEntityActivityModel(EntityActivityModel entityActivityModel) throws RemoteException {
        EntityActivityModel activityModel = null;
        if (entityActivityModel != null) {
            // A null argument or any other status returns null; three tracked activities, for
            // example, give a model whose json is 3.
            if (entityActivityModel.getStatus() == AIDL_PROCESS_STATUS_1) {
                MAFAppActivityManager activityManager = MAFAppActivityManager.getInstance();
                int size = activityManager.getActivityStack().size();
                activityModel = new EntityActivityModel();
                activityModel.setJson( new Gson().toJson( size ) );
            }
        }
        return activityModel;
    }
}
