package com.weldazo.commonlib;

import java.awt.event.ActionEvent;

/**
 * Implemented by the owner of a menu item: the menu calls init when the item is chosen.
 */
public interface MenuItemListener
{
    /**
     * @param evt - the event of the chosen menu item
     */
    void init(ActionEvent evt);
}
//end of interface MenuItemListener
