package rpc;

import java.util.concurrent.Executor;

/**
 * Executors of the Play services RPC; EXECUTOR runs continuations at once on the completing thread.
 */
public final class RpcExecutors {
    public static final Executor EXECUTOR = Runnable::run;

    private RpcExecutors() {
    }
}
