// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: a download's progress.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public long currentSize;
    public long totalSize;
    public float fraction;
}
