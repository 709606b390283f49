package is.game.one.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A player's button on the button sheet. Status is 0 until it is pressed in a round, index is the
 * tile it shows after the press (1 the loser, 2 a press that did not lose), and it stays active
 * until its player has won.
 */
public class Button extends AnimatedSprite {

    private int status;
    private int index;
    private boolean active = true;

    public Button(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, region, manager);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
