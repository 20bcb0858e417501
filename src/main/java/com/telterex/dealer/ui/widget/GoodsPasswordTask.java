/*
 * Checks a goods password against the server off the main thread, then reacts on the UI thread. A
 * state of 0 shows the returned message as a short toast, and any other state opens a
 * CommandDailog built from the returned data. doInBackground posts the password as a JSON request.
 * The success callback parses the result with Gson into a Command and passes it in a main-looper
 * Handler message whose what is 1. The string returned to onPostExecute carries no response data.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Command;
import com.telterex.dealer.ui.widget.dialog.CommandDailog;

import java.util.HashMap;
import java.util.Map;

public class GoodsPasswordTask extends AsyncTask<String, Integer, String> {

    Context context;

    /**
     * Bound to the main looper so the toast and the dialog are created on the UI thread, whichever
     * thread runs the request callback.
     */
    private class InternalHandler extends Handler {
        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            final Command command = (Command) msg.obj;
            // Only messages with what 1 are handled, and a null Command is skipped without showing
            // anything.
            if (msg.what == 1) {

                if (command != null) {
                    if (command.getState() == 0) {
                        ToastUtils.createToast(context, command.getMsg(), Toast.LENGTH_SHORT);
                    } else {

                        CommandDailog commandDailog = new CommandDailog(context, command.getData());
                        commandDailog.show();
                    }
                }

            }
        }
    }

    public GoodsPasswordTask(Context context)
    {
        this.context = context;
    }

    protected String doInBackground(String... params) {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "checkGoodsPassword");
        Map<String, String> map = new HashMap<>();
        // params[0] must hold the password. Calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        map.put("password", params[0]);


        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String msg, Object result) {
                // A null result sends no message, so the user sees nothing for that response.
                if (result != null) {
                    Gson gson = new Gson();
                    final Command command = gson.fromJson(result.toString(), Command.class);
                    // obtainMessage ties the message to this new handler, so sendToTarget delivers
                    // it to handleMessage on the main thread.
                    Message message = new InternalHandler().obtainMessage(1, command);
                    message.sendToTarget();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error_code, String error_msg) {

            }
        }, null);

        return "";
    }

    @Override
    protected void onPostExecute(String msg) {
        Log.i("1111111111", "xxxxxxxxx");
    }
}
