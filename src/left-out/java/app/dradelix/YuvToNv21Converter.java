/*
 * Copies a three-plane YUV image into an NV21 byte array: the full-resolution Y plane first, then
 * V and U samples interleaved at half resolution. The caller's array must hold width × height + 2
 * × (width / 2) × (height / 2) bytes; for 640 × 480 that is 460800.
 */
package app.dradelix;

import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class YuvToNv21Converter {
   public static void convertToNv21(ImageProxy imageProxy, byte[] nv21Data) {
      ImageProxy.PlaneProxy yPlane = imageProxy.getPlanes()[0];
      ImageProxy.PlaneProxy uPlane = imageProxy.getPlanes()[1];
      ImageProxy.PlaneProxy vPlane = imageProxy.getPlanes()[2];
      ByteBuffer yBuffer = yPlane.getBuffer();
      ByteBuffer uBuffer = uPlane.getBuffer();
      ByteBuffer vBuffer = vPlane.getBuffer();
      ((Buffer) yBuffer).rewind();
      ((Buffer) uBuffer).rewind();
      ((Buffer) vBuffer).rewind();
      // ySize caps the jump to the next row, because the last Y row may end without row padding.
      int ySize = yBuffer.remaining();
      int position = 0;

      // copy the Y plane row by row, skipping any row padding
      for(int row = 0; row < imageProxy.getHeight(); ++row) {
         yBuffer.get(nv21Data, position, imageProxy.getWidth());
         position += imageProxy.getWidth();
         // rowStart is where this row began, so adding the row stride lands on the first byte of
         // the next row.
         int rowStart = yBuffer.position() - imageProxy.getWidth();
         ((Buffer) yBuffer).position(Math.min(ySize, yPlane.getRowStride() + rowStart));
      }

      int uvHeight = imageProxy.getHeight() / 2;
      int uvWidth = imageProxy.getWidth() / 2;
      int vRowStride = vPlane.getRowStride();
      int uRowStride = uPlane.getRowStride();
      int vPixelStride = vPlane.getPixelStride();
      int uPixelStride = uPlane.getPixelStride();
      byte[] vBytes = new byte[vRowStride];
      byte[] uBytes = new byte[uRowStride];

      // interleave V and U samples after the Y data
      for(int row = 0; row < uvHeight; ++row) {
         // Each chroma row is read whole, padding included, but never past what remains, since the
         // final row may be shorter than the stride.
         vBuffer.get(vBytes, 0, Math.min(vRowStride, vBuffer.remaining()));
         uBuffer.get(uBytes, 0, Math.min(uRowStride, uBuffer.remaining()));
         int col = 0;
         int vPos = 0;

         // vPos and uPos step by each plane's pixel stride, taking one sample per column; each
         // column writes two bytes, V then U.
         for(int uPos = 0; col < uvWidth; ++col) {
            int i = position + 1;
            nv21Data[position] = vBytes[vPos];
            position = i + 1;
            nv21Data[i] = uBytes[uPos];
            vPos += vPixelStride;
            uPos += uPixelStride;
         }
      }

   }
}
