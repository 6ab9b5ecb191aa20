package com.valrero.mensshirt.model;

import java.util.List;

/** Answer of WebService.getSuitData: status "1" means data holds the suits of the asked app id. */
public class PhotoSuitResponse {
    private String status;
    private String message;
    private List<Suit> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Suit> getData() {
        return data;
    }
}
