/*
 * Relative API paths, which HttpClient appends to its host URL.
 */
package com.dorredex.common.http;

public class CommonHttpConsts {

    //上传文件
    public static final String UPLOADS = "/api/Uploadfile/apiUploads";


}
