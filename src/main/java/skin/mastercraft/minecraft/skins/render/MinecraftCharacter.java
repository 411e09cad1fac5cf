package skin.mastercraft.minecraft.skins.render;

import javax.microedition.khronos.opengles.GL10;

// The character, 32 units tall and standing on y = 0. While running, each frame swings the limbs further.
public class MinecraftCharacter {
    private final SkinBox mHead = new SkinBox(0, 0, 8, 8, 8, -4, 24, -4, 0);
    private final SkinBox mHat = new SkinBox(32, 0, 8, 8, 8, -4, 24, -4, 0.5f);
    private final SkinBox mBody = new SkinBox(16, 16, 8, 12, 4, -4, 12, -2, 0);
    private final SkinBox mRightArm;
    private final SkinBox mLeftArm;
    private final SkinBox mRightLeg = new SkinBox(0, 16, 4, 12, 4, -4, 0, -2, 0);
    private final SkinBox mLeftLeg = new SkinBox(16, 48, 4, 12, 4, 0, 0, -2, 0);
    private boolean mRunning;
    private float mStep;

    public MinecraftCharacter(boolean slim) {
        int arm = slim ? 3 : 4;
        mRightArm = new SkinBox(40, 16, arm, 12, 4, -4 - arm, 12, -2, 0);
        mLeftArm = new SkinBox(32, 48, arm, 12, 4, 4, 12, -2, 0);
    }

    public void SetRunning(boolean running) {
        mRunning = running;
    }

    void draw(GL10 gl) {
        if (mRunning) {
            mStep += 0.15f;
        }
        float swing = mRunning ? (float) Math.sin(mStep) * 45f : 0f;
        mHead.draw(gl);
        mHat.draw(gl);
        mBody.draw(gl);
        drawLimb(gl, mRightArm, 22, swing);
        drawLimb(gl, mLeftArm, 22, -swing);
        drawLimb(gl, mRightLeg, 12, -swing);
        drawLimb(gl, mLeftLeg, 12, swing);
    }

    // Turns a limb about the x axis through its shoulder or hip, at height pivotY.
    private static void drawLimb(GL10 gl, SkinBox limb, float pivotY, float angle) {
        gl.glPushMatrix();
        gl.glTranslatef(0, pivotY, 0);
        gl.glRotatef(angle, 1, 0, 0);
        gl.glTranslatef(0, -pivotY, 0);
        limb.draw(gl);
        gl.glPopMatrix();
    }
}
