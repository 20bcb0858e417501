/*
 * Unwraps a DataResponse: status 1 returns its result, and any other status throws a
 * ServerException carrying that status and message.
 */
package com.telterex.dealer.func;

import com.telterex.dealer.exception.ServerException;
import com.telterex.dealer.model.DataResponse;

import rx.functions.Func1;

public class ServerResultFunc<T> implements Func1<DataResponse<T>, T> {

    @Override
    public T call(DataResponse<T> response) {
        if (1 != response.getStatus()) {
            throw new ServerException(response.getStatus(), response.getMsg());
        }

        return response.getResult();
    }
}
