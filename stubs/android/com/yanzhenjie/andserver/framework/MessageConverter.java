// Stand-in for AndServer's MessageConverter; the app only tests for it, written from the app's calls.
package com.yanzhenjie.andserver.framework;

public interface MessageConverter {
}
