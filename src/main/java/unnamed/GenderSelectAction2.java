package unnamed;

import java.util.Vector;

import main.Notifier;

final class GenderSelectAction2 implements Action
{
    private final AccountScreen owner;
    
    GenderSelectAction2(final AccountScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        final Vector list = new Vector();
        list.addElement(new MenuItem("Nam", new MaleGenderAction(this)));
        list.addElement(new MenuItem("Nữ", new FemaleGenderAction(this)));
        Notifier.optionPicker.showList(list, 1);
    }
    
    static AccountScreen getOwner(final GenderSelectAction2 action) {
        return action.owner;
    }
}
