// Stand-in for AndServer's Addition (extra route data; the app passes it empty), written from the
// app's calls.
package com.yanzhenjie.andserver.mapping;

public class Addition {
}
