// Stand-in for Fabric (not served; crash reporting is not rebuilt): a reporting kit.
package io.fabric.sdk.android;

public abstract class Kit {
}
