// Stand-in for the StartApp SDK, which is not rebuilt here: the ad that its callbacks hand on.
package com.startapp.android.publish;

public class Ad {
}
