// Stand-in for the Tencent search SDK: base type of its result objects.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
