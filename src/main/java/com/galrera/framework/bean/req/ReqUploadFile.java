/*
 * Upload request pairing a java.io.File with a file name, app id and token. fileName is held
 * separately, so it need not match file.getName().
 */
package com.galrera.framework.bean.req;

import java.io.File;

public class ReqUploadFile {
    private String appId;
    private String token;
    private File file;
    private String fileName;

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }
}
