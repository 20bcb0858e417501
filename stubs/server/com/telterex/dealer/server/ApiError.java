// Stand-in for the shop's server (not available): a refusal, answered as {status, msg, result:{}}.
package com.telterex.dealer.server;

final class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
