package com.valrero.mensshirt.model;

import java.util.List;

/**
 * Answer of WebService.getMoreApps: success is read as the text "true" (a JSON boolean or string
 * both arrive as that text), data lists the suit packs.
 */
public class MoreAppsResponse {
    private String success;
    private String message;
    private List<MoreApp> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MoreApp> getData() {
        return data;
    }
}
