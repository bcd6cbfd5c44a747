package app.parallax.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One parallax layer on the GPU: the bitmap uploaded as a texture and drawn on a quad at z 0 that
 * is 2 high and as wide as the bitmap's aspect, with the program ParallaxRenderer built in
 * onSurfaceCreated. The handles below are that program's and are shared by every layer.
 */
public final class LayerTexture {

    public static int program;
    public static int positionHandle;
    public static int texCoordHandle;
    public static int mvpMatrixHandle;
    public static int textureHandle;
    /** GL_MAX_TEXTURE_SIZE; 0 until the surface is created, then larger bitmaps are scaled down. */
    public static int maxTextureSize;

    /** The texture name; ParallaxRenderer deletes it when the layer is replaced or released. */
    public int[] textureIds;
    public final int width;
    public final int height;
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer texCoordBuffer;

    /** Uploads the bitmap and recycles it; the layer keeps only the texture. */
    public LayerTexture(Bitmap bitmap) {
        Bitmap upload = bitmap;
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxTextureSize > 0 && largest > maxTextureSize) {
            float scale = (float) maxTextureSize / largest;
            upload = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        width = upload.getWidth();
        height = upload.getHeight();

        textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Non-power-of-two textures in GLES 2 need clamped edges.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, upload, 0);
        GlLog.checkGlError("Load picture");
        if (upload != bitmap) {
            upload.recycle();
        }
        bitmap.recycle();

        // At distance 1 the camera sees y from -1 to 1, so the layer fills the height and its
        // half-width is the bitmap's aspect. Texture row 0 is the bitmap's top row.
        float halfWidth = (float) width / height;
        vertexBuffer = toBuffer(new float[]{
                -halfWidth, 1f, 0f,
                -halfWidth, -1f, 0f,
                halfWidth, 1f, 0f,
                halfWidth, -1f, 0f});
        texCoordBuffer = toBuffer(new float[]{
                0f, 0f,
                0f, 1f,
                1f, 0f,
                1f, 1f});
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Draws the quad with the given model-view-projection matrix. */
    public void draw(float[] mvpMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GlLog.checkGlError("Draw picture");
    }
}
