package is.game.one.entity;

import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A pile of cards drawn with the card sheet: a player's stack (id 1 to 4, the seat) with the stack
 * sprite beside it (slot) and the player's button, or the centre pile (id 0, no slot or button).
 */
public class Spot extends AnimatedSprite {

    private int id;
    private List<Card> cards;
    private AnimatedSprite slot;
    private Button button;

    public Spot(int id, List<Card> cards, AnimatedSprite slot, float x, float y, ITiledTextureRegion region,
            VertexBufferObjectManager manager) {
        super(x, y, region, manager);
        this.id = id;
        this.cards = cards;
        this.slot = slot;
    }

    public int getId() {
        return id;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void addCard(Card card) {
        cards.add(card);
    }

    public void removeCard(Card card) {
        cards.remove(card);
    }

    public AnimatedSprite getSlot() {
        return slot;
    }

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }
}
