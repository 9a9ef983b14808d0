/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): c.b_2 = CosXmlResultListener: a(request, result) on success,
   a(request, clientException, serviceException) on failure (one of the two exceptions is null). */
package com.tencent.a.a.c;

public interface b_2 {
    void a(com.tencent.a.a.d.a_2 request, com.tencent.a.a.d.b_2 result);

    void a(com.tencent.a.a.d.a_2 request, com.tencent.a.a.b.a_2 clientException, com.tencent.a.a.b.b_2 serviceException);
}
