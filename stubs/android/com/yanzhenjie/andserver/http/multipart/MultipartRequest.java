// Stand-in for AndServer's MultipartRequest; the app only tests for it, written from the app's calls.
package com.yanzhenjie.andserver.http.multipart;

public interface MultipartRequest {
}
