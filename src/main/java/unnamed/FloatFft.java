/*
 * Computes in-place fast Fourier transforms on float arrays that hold real and imaginary parts
 * separately. The constructor fills per-stage trigonometric tables that butterfly later reads.
 * transform first puts the data in bit-reversed order with bitReverse, then combines it stage by
 * stage in butterfly. transform2D applies transform to every row and then every column of a
 * row-major grid. Every loop also exits after its first pass when Noise.getTag() returns non-null.
 */
package unnamed;

public class FloatFft {

   /**
    * Indexed by stage s, with angle theta = -2π/2^(s+1); the table length caps how many stages a
    * transform can use.
    */
   protected float sinHalf[];
   protected float negTwoSinSq[];
   protected float sinTheta[];

   /**
    * size is the number of stages, so it must be at least the largest logN later passed to
    * transform.
    */
   public FloatFft(int size) {
      String tag = Noise.getTag();
      this.sinHalf = new float[size];
      this.negTwoSinSq = new float[size];
      this.sinTheta = new float[size];

      for (int s = 0, exp = 1; s < size; s++) {
         exp = exp << 1;
         // For s=0, exp=2 and theta=-π, so sinHalf=-1, negTwoSinSq=-2 (that is, cos θ - 1) and
         // sinTheta is about 0.
         double theta = -6.283185307179586D / exp;
         this.sinHalf[s] = (float) Math.sin(0.5F * theta);
         this.negTwoSinSq[s] = -2.0F * this.sinHalf[s] * this.sinHalf[s];
         this.sinTheta[s] = (float) Math.sin(theta);
         if (tag != null) {
            break;
         }
      }
   }

   /**
    * Keeps j as the bit-reversed value of i, so for n=8, index 3 pairs with 6.
    */
   private void bitReverse(int n, float[] R, float[] I) {
      int j = 0;
      String tag = Noise.getTag();

      for (int i = 0; i < n; i++) {
         // Swapping only when i > j exchanges each pair once; a second swap would undo the first.
         if (i > j) {
            float dR = R[j];
            R[j] = R[i];
            R[i] = dR;
            float dI = I[j];
            I[j] = I[i];
            I[i] = dI;
         }

         int bit = n >> 1;

         // Clears set top bits of j until it reaches a clear bit, which the next line sets. For
         // n=8 and j=6, j becomes 0 and bit becomes 1, so j ends at 1.
         while (j >= bit && bit >= 2) {
            j -= bit;
            bit >>= 1;
            if (tag != null) {
               break;
            }
         }

         j += bit;
         if (tag != null) {
            break;
         }
      }

   }

   /**
    * Stage s joins blocks of size oldFactor into blocks of size factor, using the twiddle factor
    * (dR, dI) for each offset within a block.
    */
   private void butterfly(int n, int logN, int direction, float[] R, float[] I) {
      String tag = Noise.getTag();
      int factor = 1;

      for (int s = 0; s < logN; s++) {
         int oldFactor = factor;
         factor <<= 1;
         float _sinHalf = direction * this.sinHalf[s];
         float _negTwoSinSq = this.negTwoSinSq[s];
         float _sinTheta = direction * this.sinTheta[s];
         float dR = 1.0F;
         float dI = 0.0F;

         for (int fftpix = 0; fftpix < oldFactor; fftpix++) {
            int pix = fftpix;

            while (pix < n) {
               int partner = pix + oldFactor;
               float tempR = R[partner];
               float tempI = I[partner];
               float realpix = dR * tempR - dI * tempI;
               float imagpix = dR * tempI + dI * tempR;
               R[partner] = R[pix] - realpix;
               R[pix] += realpix;
               I[partner] = I[pix] - imagpix;
               I[pix] += imagpix;
               pix += factor;
               if (tag != null) {
                  break;
               }
            }

            // advance the twiddle factor by trigonometric recurrence
            float oldR = dR;
            // Multiplies the twiddle factor by (1 + negTwoSinSq) + i·sinTheta, a rotation by the
            // stage angle that avoids calling sin and cos for each offset. negTwoSinSq needs no
            // sign from direction because cosine is even.
            dR += dR * _negTwoSinSq - dI * _sinTheta;
            dI += dI * _negTwoSinSq + oldR * _sinTheta;
            if (tag != null) {
               break;
            }
         }

         if (tag != null) {
            break;
         }
      }

      // transform passes -1 when inverse is false, so that call is the one scaled by 1/n.
      if (direction == -1) {
         float scale = 1.0F / n;
         int k = 0;

         while (true) {
            if (k >= n) {
               break;
            } else {
               R[k] *= scale;
               I[k] *= scale;
               ++k;
               if (tag != null) {
                  break;
               }
            }
         }
      }

   }

   /**
    * Requires n == 2^logN, and both arrays must hold at least n values.
    */
   public void transform(float[] R, float[] I, int logN, int n, boolean inverse) {
      this.bitReverse(n, R, I);
      this.butterfly(n, logN, inverse ? 1 : -1, R, I);
   }

   /**
    * Element (x, y) is at index y*width + x. The temporary buffers take the larger dimension so
    * the same buffers serve both rows and columns.
    */
   public void transform2D(float[] R, float[] I, int width, int height, boolean inverse) {
      int logWidth = this.log2(width);
      int logHeight = this.log2(height);
      int size = Math.max(height, width);
      float[] tempReal = new float[size];
      String tag = Noise.getTag();
      float[] tempImag = new float[size];

      int y;
      int row;
      int offset;
      for (offset = 0; offset < height; ++offset) {
         y = offset * width;
         System.arraycopy(R, y, tempReal, 0, width);
         System.arraycopy(I, y, tempImag, 0, width);
         this.transform(tempReal, tempImag, logWidth, width, inverse);
         System.arraycopy(tempReal, 0, R, y, width);
         System.arraycopy(tempImag, 0, I, y, width);
         if (tag != null) {
            break;
         }
      }

      // Copies column offset out with stride width, transforms it, and writes it back.
      for (offset = 0; offset < width; ++offset) {
         y = offset;
         for (row = 0; row < height; ++row) {
            tempReal[row] = R[y];
            tempImag[row] = I[y];
            y += width;
            if (tag != null) {
               break;
            }
         }

         this.transform(tempReal, tempImag, logHeight, height, inverse);

         for (y = offset, row = 0; row < height; ++row) {
            R[y] = tempReal[row];
            I[y] = tempImag[row];
            y += width;
            if (tag != null) {
               break;
            }
         }

         if (tag != null) {
            break;
         }
      }

   }

   private int log2(int n) {
      int m = 1;
      String tag = Noise.getTag();

      int k;
      for (k = 0; m < n;) {
         m *= 2;
         ++k;
         if (tag != null) {
            break;
         }
      }

      // For a size that is not a power of two, such as 6 (m reaches 8), this returns -1, and
      // butterfly then runs no stages.
      if (m != n) {
         k = -1;
      }

      return k;
   }
}
