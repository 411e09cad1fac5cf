package skin.mastercraft.minecraft.skins.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// Draws the character in the skin of skinResId until updateTexture hands it another, in OpenGL ES 1.
public class MinecraftSkinRenderer implements GLSurfaceView.Renderer {
    public final MinecraftCharacter mCharacter;
    // Turned by SkinGLSurfaceView as a finger drags, in degrees.
    volatile float mAngleX;
    volatile float mAngleY;
    private volatile Bitmap mSkin;
    private volatile boolean mSkinChanged = true;
    private final int[] mTexture = new int[1];

    public MinecraftSkinRenderer(Context context, int skinResId, boolean slim) {
        mCharacter = new MinecraftCharacter(slim);
        mSkin = BitmapFactory.decodeResource(context.getResources(), skinResId);
    }

    // The GL thread uploads the skin at its next frame.
    public void updateTexture(Bitmap skin) {
        mSkin = skin;
        mSkinChanged = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The outer layer's clear pixels must not hide what is under them.
        gl.glEnable(GL10.GL_ALPHA_TEST);
        gl.glAlphaFunc(GL10.GL_GREATER, 0.5f);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glGenTextures(1, mTexture, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        // A new surface has a new context, which has lost the texture.
        mSkinChanged = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        float top = (float) Math.tan(Math.toRadians(22.5));
        gl.glFrustumf(-top * width / height, top * width / height, -top, top, 1f, 200f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mSkinChanged && mSkin != null) {
            mSkinChanged = false;
            upload(gl, mSkin);
        }
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glLoadIdentity();
        gl.glTranslatef(0f, 0f, -60f);
        gl.glRotatef(mAngleX, 1f, 0f, 0f);
        gl.glRotatef(mAngleY, 0f, 1f, 0f);
        gl.glTranslatef(0f, -16f, 0f);
        mCharacter.draw(gl);
    }

    // Hands the skin's pixels to GL as RGBA bytes.
    private void upload(GL10 gl, Bitmap skin) {
        int width = skin.getWidth(), height = skin.getHeight();
        int[] pixels = new int[width * height];
        skin.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer rgba = ByteBuffer.allocateDirect(pixels.length * 4);
        for (int pixel : pixels) {
            rgba.putInt(pixel << 8 | pixel >>> 24);
        }
        rgba.position(0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, rgba);
    }
}
