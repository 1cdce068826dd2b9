/*
 * Shows a modal dialog where a user picks a message file and then one of its keys, and on OK
 * displays that key's message. createUI fills the file drop-down from the values of
 * ErrorFileName.properties through getValueList. Choosing a file loads its locale-specific keys
 * through getKeyList and passes them, sorted, to populateErrorCode. The OK handler sends the key
 * to MessageController for MMIMessages and to MessageHandler.displayMessage for every file. The
 * static fields key, fileName, formPOC and s_JDialog hold the latest selection and dialog.
 */
package com.weldazo.messaging.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class POCErrorDisplay extends JDialog implements MenuItemListener {
    /**
     * Created anew by each createUI call; the dialog shown is this one, not the POCErrorDisplay
     * instance itself.
     */
    public static JDialog s_JDialog;

    public JComboBox m_ErrorCode = null;

    public JComboBox m_ErrorFile = null;

    public DefaultComboBoxModel dcm;

    /**
     * Not used by getKeyList, which loads into a local variable of the same name.
     */
    Properties keyProperties = new Properties();

    Properties fileNameProperties = new Properties();

    /**
     * Set to true once OK passes both selection checks, and never reset in this class.
     */
    public static boolean formPOC = false;

    public static String key;

    /**
     * To know that selected file is Msgs.prop file or not.
     */
    public static String fileName;

    ImageIcon iconError;

    public POCErrorDisplay() {
        // Loaded once per instance and used only as the icon of the MMIMessages error dialog.
        iconError = new ImageIcon(ClassLoader.getSystemClassLoader()
                .getResource("com/weldazo/startup/resource/images/Error.gif"));
    }

    public void init(ActionEvent evt) {
        try {
            // Error File name, Error Code and OK, Cancel button creation code.
            createUI();
        } catch (java.io.FileNotFoundException fnfe) {
            com.weldazo.log.service.LogController.getLogController().addLogMsg("debug","info",this.getClass().getName() +":"+fnfe.toString());
        }
    }// init

    public void createUI() throws java.io.FileNotFoundException {
        Vector vec = new Vector();
        s_JDialog = new JDialog();
        s_JDialog.setTitle("Select error code");
        s_JDialog.setResizable(false);
        // Because the dialog is modal, setVisible at the end of createUI blocks the caller until
        // the dialog is disposed.
        s_JDialog.setModal(true);
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // The size must be set before setLocation, which centres the dialog from its current width
        // and height.
        s_JDialog.setSize(new Dimension(400, 130));
        setLocation(s_JDialog);

        JPanel m_JPMain = new JPanel();
        // With no layout manager, the panels are placed only by their setBounds calls: upper at y
        // 5 with height 45, lower at y 55 with height 40, inside the 400 by 130 dialog.
        m_JPMain.setLayout(null);

        // ErrorFile drop down.

        JPanel upperPanel = new JPanel();
        upperPanel.setLayout(new BoxLayout(upperPanel, BoxLayout.X_AXIS));
        upperPanel.setBounds(5, 5, 385, 45);
        upperPanel.setBorder(new EtchedBorder());

        List lstValueName = getValueList();
        // The list is sorted before the placeholder is added, so "Select file" stays first
        // whatever the file names are.
        Collections.sort(lstValueName);
        Iterator itrValueName = lstValueName.iterator();
        vec.add("Select file");
        while (itrValueName.hasNext()) {
            String valueName = (String) itrValueName.next();
            vec.add(valueName);
        }

        // The model selects its first element, the placeholder, when it is built, and the listener
        // is attached afterwards, so no selection event fires during setup.
        dcm = new DefaultComboBoxModel(vec);
        m_ErrorFile = new JComboBox(dcm);

        m_ErrorFile.setFont(ConstantClass.T3FONT);
        m_ErrorFile.setMaximumSize(new Dimension(90, 25));
        m_ErrorFile.setBackground(Color.white);
        m_ErrorFile.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                // Only SELECTED events act; the DESELECTED event that comes before each change is
                // ignored.
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    fileName = (String) m_ErrorFile.getSelectedItem();
                    if (fileName.equalsIgnoreCase("Select file")) {
                        // m_ErrorCode is created further down, but this code runs only on a user
                        // selection, after createUI has assigned it.
                        m_ErrorCode.removeAllItems();
                        m_ErrorCode.setEnabled(false);
                    }else{

                        // Keys come from an unordered Properties key set and are sorted here
                        // before display.
                        List lstKeyName = getKeyList(fileName);
                        Collections.sort(lstKeyName);

                        populateErrorCode(lstKeyName);

                    }
                }
            }
        });

        // Adding ErrorFile jcombobox
        upperPanel.add(Box.createGlue());
        upperPanel.add(m_ErrorFile);
        upperPanel.add(Box.createGlue());
        m_ErrorCode = new JComboBox();
        m_ErrorCode.setFont(ConstantClass.T3FONT);
        m_ErrorCode.setMaximumSize(new Dimension(135, 25));
        m_ErrorCode.setBackground(Color.white);
        // disabling m_ErrorCode initially.
        m_ErrorCode.setEnabled(false);
        JPanel lowerPanel = new JPanel();
        lowerPanel.setLayout(new BoxLayout(lowerPanel,BoxLayout.X_AXIS));
        lowerPanel.setBounds(5, 55, 385, 40);
        lowerPanel.setBorder(new EtchedBorder());

        // Ok and Cancel buttons creation.

        lowerPanel.add(Box.createHorizontalStrut(20));
        // Adding ErrorCode drop down.
        lowerPanel.add(m_ErrorCode);

        JButton okButton = new JButton("OK");
        okButton.setFont(ConstantClass.T3FONT);

        // Adding Horizontal struct for placing Ok and cancel buttons.
        lowerPanel.add(Box.createHorizontalStrut(20));
        lowerPanel.add(okButton);

        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // With no file chosen, the code drop-down is empty and key is null; checking the
                // file placeholder first keeps key.equalsIgnoreCase from running on null.
                key = (String) m_ErrorCode.getSelectedItem();
                if (((String) m_ErrorFile.getSelectedItem()).equalsIgnoreCase("Select file")) {
                    JOptionPane.showMessageDialog(s_JDialog,
                            "Please select file from the Drop Down");
                } else if (key.equalsIgnoreCase("Select error code")) {
                    JOptionPane.showMessageDialog(s_JDialog,
                            "Please select Error Code from the Drop Down");
                } else {
                    formPOC = true;
                    // Only MMIMessages is looked up through MessageController; an exception there
                    // is printed, and MessageHandler still runs.
                    if (fileName.equalsIgnoreCase("MMIMessages")) {
                        try {
                            String strMessage = com.weldazo.messaging.service.MessageController.getMessage("MMIMessages", key);
                            String strErrorTitle = "Error";
                            JOptionPane.showMessageDialog(null, strMessage,
                                    strErrorTitle, JOptionPane.ERROR_MESSAGE,
                                    iconError);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The dialog stays open after OK, so the user can pick and show further codes.
                    com.weldazo.commonlib.MessageHandler.displayMessage(key);
                }
            }
        }); // ok end

        JButton cancelButton = new JButton("Cancel");
        cancelButton.setFont(ConstantClass.T3FONT);
        lowerPanel.add(Box.createHorizontalStrut(25));
        lowerPanel.add(cancelButton);
        lowerPanel.add(Box.createHorizontalStrut(25));

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Cancel and the title-bar close dispose the dialog; OK leaves it open.
                s_JDialog.dispose();
            }
        }); // Cancel end.

        m_JPMain.add(upperPanel);
        m_JPMain.add(lowerPanel);
        s_JDialog.getContentPane().add(m_JPMain);
        s_JDialog.setVisible(true);

    } // end of createUI

    private void setLocation(JDialog jDialog) {
        Toolkit tk = null;
        Dimension d = null;
        tk = Toolkit.getDefaultToolkit();
        d = tk.getScreenSize();
        // Example: a 1920 by 1080 screen and the 400 by 130 dialog give a location of (760, 475).
        int height = (int) d.getHeight();
        int width = (int) d.getWidth();

        int frame_height = jDialog.getHeight();
        int frame_width = jDialog.getWidth();

        jDialog.setLocation((width - frame_width) / 2,
                (height - frame_height) / 2);
    }

    /** This methods read key from locale specific properties file.
     * And returns a list containing keynames. */

    public List getKeyList(String FileName) {
        // This local shadows the field of the same name, so each call starts from an empty key
        // set.
        Properties keyProperties = new Properties();
        try {
            // The file suffix here is the locale from the SecurityManager.
            String strBundleName = "com/weldazo/messaging/resource/" + FileName
                    + "_"
                    + com.weldazo.security.service.SecurityManager.getSecurityManager().getLocale()
                    + ".properties";
            InputStream screenResource = ClassLoader.getSystemClassLoader()
                    .getResourceAsStream(strBundleName);
    
            // A missing resource gives a null stream; it is reported through the IOException
            // handler, and the code list then holds only the placeholder.
            if (screenResource == null) {
                // FileNotFoundException is an IOException, so it is caught below and the method
                // returns an empty list.
                throw new java.io.FileNotFoundException(strBundleName);
            }
            keyProperties.load(screenResource);
            screenResource.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        ArrayList keyNameList = new ArrayList(Arrays.asList(keyProperties.keySet()
                .toArray()));
        return keyNameList;

    }
/** This methods read the error file names from ErrorFileName.properties.
 * And returns a list containing the values. */

    public List getValueList() {
        // This is used to load default properties file.
        try {
            // The file names offered are the values of this file, not its keys, so a value listed
            // under two keys appears twice.
            String strBundleName = "com/weldazo/messaging/resource/ErrorFileName.properties";
            InputStream screenResource = ClassLoader.getSystemClassLoader().getResourceAsStream(strBundleName);
            // fileNameProperties is a field, so repeated calls keep entries from earlier loads.
            fileNameProperties.load(screenResource);
            screenResource.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        ArrayList ValueNameList = new ArrayList(Arrays.asList(fileNameProperties
                .values().toArray()));
        return ValueNameList;

    }

    public void populateErrorCode(List list) {
        ArrayList keyNameList = new ArrayList(list);
        // After clearing, addItem on the empty combo box selects the placeholder, so the OK check
        // sees "Select error code" until the user picks a key.
        m_ErrorCode.removeAllItems();
        m_ErrorCode.addItem("Select error code");
        if (keyNameList != null) {
            if (!keyNameList.isEmpty()) {
                Iterator itrErrorCode = keyNameList.iterator();
                while (itrErrorCode.hasNext()) {
                    String errorCode = (String) itrErrorCode.next();
                    m_ErrorCode.addItem(errorCode);
                }
            }
        }
        // The drop-down is enabled even when the file had no keys, in which case it lists only the
        // placeholder.
        m_ErrorCode.setEnabled(true);
    }

    public static void main(String[] args) {
        // init does not read its event argument, so null is accepted.
        new POCErrorDisplay().init(null);
    }

} // end of POCErrorDisplay
