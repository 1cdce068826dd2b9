/*
 * A Swing action that opens a modal dialog where the user picks a message file and a code from it,
 * then displays that message. The file combo lists the values of ErrorFileName.properties, sorted,
 * below a "Select file" entry. Choosing a file loads that file's keys for the session language
 * through getKeyList and fills the code combo through populateErrorCode. OK routes MMIMessages
 * codes to MessageController in an error pane and codes from other files to MessageHandler. The
 * chosen file, the code and the formPOC flag are kept in public static fields.
 */
package com.weldazo.messaging.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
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

/** This class is used to call
 * when user wants to see the error
 * message for pop up in diffrent language.
 */


public class POCErrorDisplay extends AbstractAction {

    /**
     * Replaced on each createUI call; the listeners read this field when they run, so they always
     * act on the latest dialog.
     */
    public static JDialog s_JDialog = null;
    public DefaultComboBoxModel dcm = null;
    public JComboBox m_ErrorCode = null;
    public JComboBox m_ErrorFile = null;
    Properties keyProperties = new Properties();
    Properties fileNameProperties = new Properties();
    /**
     * Set to true only when OK passes both selection checks; this class never sets it back to
     * false.
     */
    public static boolean formPOC = false;
    public static String key;
    public static String fileName;
    /**
     * Loaded through the system class loader when the action is constructed, not when the dialog
     * opens.
     */
    ImageIcon iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
          "com/weldazo/startup/resource/images/Error.gif"));
    /**
     * createUI replaces this map with the "CommonValues" screen elements; if that load throws
     * FileNotFoundException, the empty map stays and the "ok" and "cancel" button labels come out
     * null.
     */
    Map m_MapPOCERROR = new HashMap();
    ScreenResourceManager src =null;
    JButton cancelButton = null;
    JButton okButton = null;
    JPanel mainPanel = null;
    JPanel upperPanel = null;
    JPanel buttonPanel = null;

    public void createUI() {
        Vector   <String>                     vec = new Vector();

        s_JDialog = new JDialog();

        try {
           src = new ScreenResourceManager();
           m_MapPOCERROR = src.getScreenElements("CommonValues");
        } catch (FileNotFoundException e1) {
             e1.printStackTrace();
        }
        s_JDialog.setTitle("Select error code");
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The size must be set before setLocation, because centring uses the dialog's current
        // width and height.
        s_JDialog.setSize(new Dimension(400, 120));
        setLocation(s_JDialog);

        mainPanel= new JPanel();
        // With a null layout, the two panels are placed by setBounds: the upper one at y 2 with
        // height 43 and the button panel at y 46 with height 40, inside the 400 by 120 dialog.
        mainPanel.setLayout(null);

        upperPanel = new JPanel();
        FlowLayout objFlowLayout = new FlowLayout(FlowLayout.CENTER);
        upperPanel.setLayout(objFlowLayout);
        objFlowLayout.setVgap(10);
        upperPanel.setBounds(1, 2, 391, 43);
        upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        List list = getValueList();
        Collections.sort(list);
        Iterator i = list.iterator();
        // The placeholder sits at index 0 so that no real file starts selected; picking the first
        // file is then a change and fires the listener.
        vec.add("Select file");
        while (i.hasNext()) {
            String value = (String) i.next();
            vec.add(value);
        }
        dcm = new DefaultComboBoxModel(vec);
        m_ErrorFile = new JComboBox(dcm);
        m_ErrorFile.setFont(ConstantClass.T3FONT);
        m_ErrorFile.setPreferredSize(new Dimension(200, 20));
        m_ErrorFile.setBackground(Color.white);
        m_ErrorFile.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                // A selection change fires both DESELECTED and SELECTED events; handling only
                // SELECTED loads the keys once per change.
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    fileName = (String) m_ErrorFile.getSelectedItem();
                    if(fileName.equalsIgnoreCase("Select file")){
                        m_ErrorCode.removeAllItems();
                        m_ErrorCode.setEnabled(false);
                    }
                    else{
                        // Keys are read fresh from the file on each selection and then sorted
                        // before they fill the code combo.
                        List list = getKeyList(fileName);
                        Collections.sort(list);
                        populateErrorCode(list);
                    }
                }
            }
        });

        upperPanel.add(m_ErrorFile);
        // Created after the file listener is registered but before any user selection, so the
        // listener finds it set when it first runs.
        m_ErrorCode = new JComboBox();
        m_ErrorCode.setFont(ConstantClass.T3FONT);
        m_ErrorCode.setMaximumSize(new Dimension(200, 20));
        m_ErrorCode.setBackground(Color.white);
        m_ErrorCode.setEnabled(false);

        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setBounds(1, 46, 391, 40);
        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.add(Box.createHorizontalStrut(2));
        buttonPanel.add(m_ErrorCode);
        okButton = new JButton((String) m_MapPOCERROR.get("ok"));
        okButton.setFont(ConstantClass.T3FONT);
        buttonPanel.add(Box.createHorizontalStrut(71));
        buttonPanel.add(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The file is checked before the key, so a null key from an emptied code combo is
                // never dereferenced while "Select file" is chosen.
                key = (String) m_ErrorCode.getSelectedItem();
                if(((String)m_ErrorFile.getSelectedItem()).equalsIgnoreCase("Select file")){
                    JOptionPane.showMessageDialog(s_JDialog, "Please select file from the Drop Down");
                }
                else if(key.equalsIgnoreCase("Select error code")){
                    JOptionPane.showMessageDialog(s_JDialog, "Please select Error Code from the Drop Down");
                }
                else{
                    formPOC = true;
                    if (fileName.equalsIgnoreCase(
                        "MMIMessages")) {
                        try {
                           // A missing file or key is only printed to the stack trace, and no
                           // message dialog appears.
                           String errorMessage = MessageController.getMessage("MMIMessages", key);
                           String title = "Error";
                           JOptionPane.showMessageDialog(null, errorMessage, title, JOptionPane.ERROR_MESSAGE,
                               iconError);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                    } else {
                        // Other files are handed to MessageHandler with the code alone; the file
                        // name is not passed.
                        MessageHandler.displayMessage(key);
                    }

                }
            }
        });
        // Cancel disposes the dialog, which ends the modal wait in setVisible.
        cancelButton = new JButton((String) m_MapPOCERROR.get("cancel"));
        cancelButton.setFont(ConstantClass.T3FONT);
        buttonPanel.add(Box.createHorizontalStrut(1));
        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createHorizontalStrut(1));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel and the title-bar close dispose the dialog; OK leaves it open so further
                // codes can be shown.
                s_JDialog.dispose();
            }
        });
        mainPanel.add(upperPanel);
        mainPanel.add(buttonPanel);
        s_JDialog.getContentPane().add(mainPanel);
        s_JDialog.setVisible(true);
    }

    /**
     * Centres the dialog on the screen; for example, a 1920 by 1080 screen and a 400 by 120 dialog
     * give the position (760, 480).
     */
    private void setLocation(JDialog frame) {
        /* objects required for getting screen Resolution in order
          to adjust the size correctly according to screen Resolution */
        Toolkit tk = null;
        Dimension screenSize = null;

        /* initialised Toolkit object */
        tk = Toolkit.getDefaultToolkit();
        /* Initialised screenSize object for getting Dimension of Screen */
        screenSize = tk.getScreenSize();
        // get Height of Screen
        int screenHeight = (int) screenSize.getHeight();
        // get Width of Screen
        int screenWidth = (int) screenSize.getWidth();
        // get Height of Frame
        int frameHeight = frame.getHeight();
        // get Width of Frame
        int frameWidth = frame.getWidth();
        frame.setLocation( ( ( screenWidth - frameWidth ) / 2 ), ( ( screenHeight - frameHeight ) / 2 ));
    }


        /**
         * Reads "<FileName>_<language>.properties" from the messaging resource folder and returns
         * its keys as a list. A new local Properties is used on each call, so keys from a
         * previously chosen file never carry over, and a missing or unreadable file yields an
         * empty list.
         */
        public List getKeyList(String FileName){

        Properties keyProperties = new Properties();

        try {
           String localeString = FileName + "_" +
               SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
           String resourceName = "com/weldazo/messaging/resource/" + localeString + ".properties";

           InputStream screenResource =
               ClassLoader.getSystemClassLoader().getResourceAsStream(resourceName);
           // A file missing for the session language is reported below; no codes are listed.
           if (screenResource == null) {
               throw new FileNotFoundException(resourceName);
           }
           keyProperties.load(screenResource);
           screenResource.close();
        } catch (IOException e1) {
           e1.printStackTrace();
        }
        // The keys are wrapped in an ArrayList, so the caller can sort the result in place.
        ArrayList keyNameList = new ArrayList(Arrays.asList(keyProperties.keySet().toArray()));
        return keyNameList;
    }


        /**
         * Loads into the fileNameProperties field, and the file names shown are the property
         * values, not the keys. A second call reloads the same keys over the old entries, so the
         * list does not grow.
         */
        public List getValueList() {
        try {
           String resourceName = "com/weldazo/messaging/resource/ErrorFileName.properties";
           InputStream screenResource =
               ClassLoader.getSystemClassLoader().getResourceAsStream(resourceName);
           fileNameProperties.load(screenResource);
           screenResource.close();
        } catch (IOException e1) {
           e1.printStackTrace();
        }
        // Two keys with the same value produce the same file name twice in the list.
        ArrayList ValueNameList = new ArrayList(Arrays.asList(fileNameProperties.values().toArray()));
        return ValueNameList;
    }


        /**
         * Copies the list, puts the "Select error code" placeholder first, and enables the combo
         * even when no codes were found, leaving only the placeholder.
         */
        public void populateErrorCode(List list){
        ArrayList keyList = new ArrayList(list);
        m_ErrorCode.removeAllItems();
        m_ErrorCode.addItem("Select error code");
        if (keyList != null && !keyList.isEmpty()) {
            Iterator iterator = keyList.iterator();
            while (iterator.hasNext()) {
                String errorCode = (String) iterator.next();
                m_ErrorCode.addItem(errorCode);
            }
        }
       m_ErrorCode.setEnabled(true);
    }


    /**
     * Each invocation builds a new dialog; because the dialog is modal, this call returns only
     * after it is disposed.
     */
    public void actionPerformed(ActionEvent e) {
       createUI();
    }


}
