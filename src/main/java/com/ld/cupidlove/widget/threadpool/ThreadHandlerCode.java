/*
 * Integer status codes for a thread-pool task: error, success, executing.
 */
package com.ld.cupidlove.widget.threadpool;

/**
 * 线程池执行结果
 */

public class ThreadHandlerCode {

    public static final int HANDLER_ERROR = 0;
    public static final int HANDLER_SUCCESS = 1;
    public static final int EXECUTING = 2;
}
