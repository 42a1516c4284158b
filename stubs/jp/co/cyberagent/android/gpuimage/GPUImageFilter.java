// Stand-in for the GPU renderer's filter, which is not rebuilt here: it holds no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
