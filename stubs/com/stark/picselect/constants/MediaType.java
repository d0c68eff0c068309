// Stand-in for the stark picture selector's MediaType constants.
package com.stark.picselect.constants;

public class MediaType {
    public enum Type {
        IMAGE, VIDEO
    }
}
