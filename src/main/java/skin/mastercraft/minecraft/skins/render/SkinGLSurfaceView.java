package skin.mastercraft.minecraft.skins.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

// Turns the renderer's character as a finger drags: one degree for each density-independent pixel.
public class SkinGLSurfaceView extends GLSurfaceView {
    private MinecraftSkinRenderer mRenderer;
    private float mDensity;
    private float mPreviousX;
    private float mPreviousY;

    public SkinGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(MinecraftSkinRenderer renderer, float density) {
        mRenderer = renderer;
        mDensity = density;
        super.setRenderer(renderer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mRenderer.mAngleY += (event.getX() - mPreviousX) / mDensity;
            mRenderer.mAngleX += (event.getY() - mPreviousY) / mDensity;
        }
        mPreviousX = event.getX();
        mPreviousY = event.getY();
        return true;
    }
}
