/*
 * Stores saved BMI results in a record store and mirrors them into static parallel arrays.
 * showEntryForm keeps a title and a result and shows a date-and-time form; on Save, commandAction
 * appends one record (title, result, chosen time in milliseconds) and reloads. loadRecords and
 * deleteRecord each open the store, work on it and close it. The arrays are then rebuilt, so index
 * i of recordIds, titles, results and recordTimes describes the same record.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class ReminderStore implements CommandListener
{

    private MainCanvas owner;
    private String storeName="bmipkp001";
    private RecordStore recordStore;
    private Form form;
    private DateField dateField;
    private Command saveCommand;
    private Command backCommand;
    /**
     * Filled by loadRecords in enumeration order, so a position here maps to a record ID through
     * recordIds and is not the ID itself.
     */
    public static long []recordTimes;
    public static int []recordIds;
    public static String []titles;
    public static String []results;
    private Alert errorAlert;
    
    /**
     * Set by showEntryForm and written out on Save, so showEntryForm has to run before a Save
     * command arrives.
     */
    private String pendingTitle ="";
    private String pendingResult ="";

    public ReminderStore(MainCanvas owner)
    {
        this.owner= owner;
        try
        {
            // Passing true creates the store on first run; any failure is ignored and the finally
            // block still runs.
            recordStore= RecordStore.openRecordStore(storeName,true);
        }
        catch(Exception e) {}
        finally
        {
            hasRecords();
            try { recordStore.closeRecordStore(); } catch(Exception e) {}
        }
    }

    /**
     * Reports whether the open store holds any record; a RecordStoreException is printed and
     * treated as empty.
     */
    private boolean hasRecords()
    {
        try
        {
            if (0 >= recordStore.getNumRecords())
            {
                return false;
            }
        }
        catch (RecordStoreException ex)
        {
            System.out.println(ex);
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    public final void showEntryForm(String title, String result)
    {
        pendingTitle= title;
        pendingResult= result;
        System.out.println("come in Enter Name");
        // A fresh form, date field and set of commands are built on every call, so commandAction
        // compares against the most recent command objects.
        form= new Form("Select Time & Date");
        dateField = new DateField("", DateField.DATE_TIME);
        Ticker ticker = new Ticker(AppConstants.appTitle);
        form.setTicker(ticker);
        saveCommand = new Command("Save", Command.OK, 2);
        backCommand = new Command("Back", Command.CANCEL, 2);
        form.append(dateField);
        form.addCommand(saveCommand);
        form.addCommand(backCommand);
        form.setCommandListener(this);

        owner.splash.midlet.switchDisplayable(form);
    }

    public final void commandAction(Command cmd, Displayable d)
    {
        if(cmd== saveCommand)
        {
            try
            {
                if(dateField == null) return;
                // If the user picked no date, getDate returns null and getTime throws, which the
                // outer catch turns into a one-second warning alert.
                Date date = dateField.getDate();
                long longdate = date.getTime();
                System.out.println("Saved >>>> ok press "+date);
                System.out.println("Long date ="+longdate);
                Date obj=new Date(longdate);
                System.out.println("Again = "+obj+" result="+ pendingResult);
                try
                {
                    recordStore= RecordStore.openRecordStore(storeName,true);

                    ByteArrayOutputStream baos=new ByteArrayOutputStream();
                    DataOutputStream dos=new DataOutputStream(baos);

                    // The record layout is two modified-UTF strings followed by an 8-byte long;
                    // loadRecords reads the fields back in exactly this order.
                    dos.writeUTF(pendingTitle);
                    dos.writeUTF(pendingResult);
                    dos.writeLong(longdate);

                    dos.flush();
                    byte []data= baos.toByteArray();

                    recordStore.addRecord(data, 0, data.length);
                    baos.reset();
                    baos.close();dos.close();
                    recordStore.closeRecordStore();
                }
                catch(Exception e)
                {
                    // Storage errors are only printed; control still reaches loadRecords and the
                    // return to the BMI screen.
                    System.out.println("Problen in Write Setting DB="+e);
                }
                loadRecords();
                owner.bmiScreen.screen = 0;
                owner.splash.midlet.switchDisplayable(owner.bmiScreen);
            }
            catch(Exception ex)
            {
                String str= "Please select correct data & time.";
                if(errorAlert== null)
                {
                    errorAlert= new Alert("",str,null, AlertType.WARNING);
                }
                errorAlert.setTimeout(1000);

                owner.splash.midlet.switchDisplayable(errorAlert);
                ex.printStackTrace();
            }
        }
        else if(cmd== backCommand)
        {
            owner.splash.midlet.switchDisplayable(owner.bmiScreen);
        }
    }

    public final void deleteRecord(int recID)
    {
        try
        {
            recordStore= RecordStore.openRecordStore(storeName,true);

            // Walks every record ID and deletes the one equal to recID; an unknown ID deletes
            // nothing, and the arrays are reloaded either way.
            RecordEnumeration enum1= recordStore.enumerateRecords(null, null, true);
            int nums= enum1.numRecords();
            if(0 < nums)
            {
                while(enum1.hasNextElement() && 0 < enum1.numRecords())
                {
                    int id= enum1.nextRecordId();

                    if(recID== id) recordStore.deleteRecord(recID);

                }
            }
            enum1.destroy();
            recordStore.closeRecordStore();

        }
        catch(Exception e)
        {
            System.out.println("Problen in Delete Scheduled DB="+e);
        }
        loadRecords();

    }

    public final void loadRecords()
    {
        try
        {
            recordStore= RecordStore.openRecordStore(storeName,true);

            ByteArrayInputStream bais;
            DataInputStream dis;
            RecordEnumeration enum1= recordStore.enumerateRecords(null, null, true);
            int num1= recordStore.getNumRecords();
            // The arrays are sized from getNumRecords before the walk, and counter fills one slot
            // for each record the enumeration returns.
            recordTimes= new long[num1];

            titles= new String[num1];
            results= new String[num1];

            recordIds= new int[num1];

            String title;
            String result;
            long longdate;
            int counter= 0;
            while(enum1.hasNextElement() && 0 < enum1.numRecords())
            {
                int id= enum1.nextRecordId();
                bais= new ByteArrayInputStream(recordStore.getRecord(id));
                dis= new DataInputStream(bais);

                recordIds[counter]= id;

                // Fields are read in the order commandAction wrote them: title, result, then time.
                title= dis.readUTF();
                titles[counter]= title;

                result= dis.readUTF();
                results[counter]= result;

                longdate= dis.readLong();
                recordTimes[counter]= longdate;

                counter++;
            }
            enum1.destroy();
            recordStore.closeRecordStore();

        }
        catch(Exception e)
        {
            System.out.println("Problen in Read Setting DB="+e);
        }
    }

}
