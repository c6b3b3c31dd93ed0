// Stand-in for AndServer's HttpResponse; the app's handlers only receive it, written from the app's
// calls.
package com.yanzhenjie.andserver.http;

public class HttpResponse {
}
