// Stands in for the ByteDance content SDK's like-animation layout (com.bytedance.sdk.dp): its listener type, under the shrunk name the caller uses.
package com.bytedance.sdk.dp.core.view.like;

public class DPLikeAnimLayout {
    public interface oOOOo0O {
    }
}
