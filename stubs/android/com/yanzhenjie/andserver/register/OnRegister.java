// Stand-in for AndServer's OnRegister (implemented by the app's AdapterRegister), written from the
// app's calls.
package com.yanzhenjie.andserver.register;

public interface OnRegister {

    void onRegister(String host, Register register);
}
