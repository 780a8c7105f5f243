/*
 * Decodes one fixed-size binary record into package-visible fields that Converter reads directly.
 * The constructor reads every field in a fixed order through the private helpers, so the order and
 * byte widths here define the record layout, which adds up to 3863 bytes per record. Numbers are
 * stored low byte first. Text fields are fixed-width byte blocks that decode to a trimmed string,
 * or to an empty string when the block starts with a zero byte.
 */
package com.drarirex.pt.changeassistant.converter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class UpgradeTemplateData
{

    short Index;
    String Step;
    String StepDescription;
    short NodeType; // 0 - Template, 1 - Task, 2 - Step, 3 - Chapter
    String ScriptProcedure;
    String Type;
    String Location;
    String DBLocation;
    String MP;
    String Parallel;  
    String Products;
    String ProductLine;
    /**
     * Bitmask that Converter turns into a comma-separated list of platform codes.
     */
    int Platform;    
    String Language;

    short AlterAdds;
    short AlterByTableRename;
    short AlterChanges;
    short AlterDeletes;
    short AlterDropOption;    
    short AlterRenames;
    String AlterTableFilename;
    short AlterTables;
    short AlterTruncateOption;
    short AlwaysOverwrite;
    short CreateIndexes;
    String CreateIndexFilename;
    String CreateTableFilename;
    short CreateTables;
    String CreateViewFilename;
    short CreateViews;
    short ExecuteOption;
    short ForceAlterOption;
    short IndexOption;
    short LogCommments;
    short LogErrors;
    String LogFilename;
    short LogSettings;
    short LogToScript;
    short LogToWindow;
    short OutputToSingleFile;
    String OutputToSingleFilename;
    short TableOption;
    short UnicodeScript;
    short ViewOption;

    short CommitLimit;  
    short AuditFlagsKeep; 

short TargetDDL;
short CompareType;
short TargetOrientation;
short CompareBy;
String CompareByRelease;
double CompareByDate;
String ReportOutput;
/**
 * Bitmask over the language list, where zero means all languages; it is stored as a double and
 * truncated to an int.
 */
int CompareLanguages;
int ReportFilter;
int CopyLanguages;
short ResetDoneFlags;
short CopyProject;
/**
 * Decimal number kept as text, which Converter parses as a bitmask of object types.
 */
String Objects;
String Errors;
String Parameters;
String DocLink;
String PeopleCodeReportOption;
String PeopleCodeDiffLines;
String UpgCopyByRel;

String OverrideDependencies;
String ImportDirectory;
String FontName;
String FontSize;
String ChartFieldOption1;
String ChartFieldOption2;
String CreateTrigger;
String UpgAddColor;
String UpgDelColor;
String UpgDiffColor;
String PortalStructuresPermissionList;
String CreateTriggerFilename;
String Empty;
String Author; 
String LastUpdateId;
double AuthorDate;

    /**
     * A short read throws EOFException from readFully or readUnsignedByte and leaves the stream
     * partway through a record.
     */
    public UpgradeTemplateData (DataInputStream in) 
    throws IOException
    {
        this.Index                    = readShort (in);
        this.Step                     = readString (in, 20);
        this.StepDescription          = readString (in, 80);
        this.NodeType                 = readShort (in);
        this.ScriptProcedure          = readString (in, 40);
        this.Type                     = readString (in, 40);
        this.Location                 = readString (in, 1);
        this.DBLocation               = readString (in, 1);
        this.MP                       = readString (in, 1);
        this.Parallel                 = readString (in, 1);
        this.Products                 = readString (in, 1024);
        this.ProductLine              = readString (in, 40);
        this.Platform                 = readInt (in);
        this.Language                 = readString (in, 256);
        this.AlterAdds                = readShort (in);
        this.AlterByTableRename       = readShort (in);
        this.AlterChanges             = readShort (in);
        this.AlterDeletes             = readShort (in);
        this.AlterDropOption          = readShort (in);
        this.AlterRenames             = readShort (in);
        this.AlterTableFilename       = readString (in, 256);
        this.AlterTables              = readShort (in);
        this.AlterTruncateOption      = readShort (in);
        this.AlwaysOverwrite          = readShort (in);
        this.CreateIndexes            = readShort (in);
        this.CreateIndexFilename      = readString (in, 256);
        this.CreateTableFilename      = readString (in, 256);
        this.CreateTables             = readShort (in);
        this.CreateViewFilename       = readString (in, 256);
        this.CreateViews              = readShort (in);
        this.ExecuteOption            = readShort (in);
        this.ForceAlterOption         = readShort (in);
        this.IndexOption              = readShort (in);
        this.LogCommments             = readShort (in);
        this.LogErrors                = readShort (in);
        this.LogFilename              = readString (in, 256);
        this.LogSettings              = readShort (in);
        this.LogToScript              = readShort (in);
        this.LogToWindow              = readShort (in);
        this.OutputToSingleFile       = readShort (in);
        this.OutputToSingleFilename   = readString (in, 256);
        this.TableOption              = readShort (in);
        this.UnicodeScript            = readShort (in);
        this.ViewOption               = readShort (in);
        this.CommitLimit              = readShort (in);
        this.AuditFlagsKeep           = readShort (in);
        this.TargetDDL                = readShort (in);
        this.CompareType              = readShort (in);
        this.TargetOrientation        = readShort (in);
        this.CompareBy                = readShort (in);
        this.CompareByRelease         = readString (in, 40);
        this.CompareByDate            = readDouble (in);
        this.ReportOutput             = readString (in, 256);
        // The cast truncates any fraction and clamps values outside the int range to its limits.
        this.CompareLanguages         = (int) readDouble (in);
        this.ReportFilter             = readInt (in);
        this.CopyLanguages            = (int) readDouble (in);
        this.ResetDoneFlags           = readShort (in);
        this.CopyProject              = readShort (in);
        this.Objects                  = readString (in, 30);
        this.Errors                   = readString (in, 1);
        this.Parameters               = readString (in, 120);
        this.DocLink                  = readString (in, 1);
        this.PeopleCodeReportOption   = readString (in, 1);
        this.PeopleCodeDiffLines      = readString (in, 1);
        this.UpgCopyByRel             = readString (in, 1);
        this.OverrideDependencies     = readString (in, 1);
        this.ImportDirectory          = readString (in, 51);
        this.FontName                 = readString (in, 40);
        this.FontSize                 = readString (in, 2);
        this.ChartFieldOption1        = readString (in, 1);
        this.ChartFieldOption2        = readString (in, 1);
        this.CreateTrigger            = readString (in, 1);
        this.UpgAddColor              = readString (in, 9);
        this.UpgDelColor              = readString (in, 9);
        this.UpgDiffColor             = readString (in, 9);
        this.PortalStructuresPermissionList = readString (in, 1);
        this.CreateTriggerFilename          = readString (in, 80);
        this.Empty                    = readString (in, 47);
        this.Author                   = readString (in, 6);
        this.LastUpdateId             = readString (in, 6);
        this.AuthorDate               = readDouble (in);
    } 

    private int readInt (DataInputStream in)
    throws IOException
    {
        // Combines four bytes low byte first: bytes 01 02 00 00 give 1 + 2*256 = 513. A top byte
        // of 128 or more gives a negative int.
        short b1 = (short) in.readUnsignedByte ();
        short b2 = (short) in.readUnsignedByte ();
        short b3 = (short) in.readUnsignedByte ();
        short b4 = (short) in.readUnsignedByte ();

        return (b4 << 24) + (b3 << 16) + (b2 << 8) + b1;
    }

    private double readDouble (DataInputStream in)
    throws IOException
    {
        byte [] buffer = new byte [8];

        // Fills the buffer in reverse so the big-endian DataInputStream.readDouble decodes the
        // little-endian value correctly.
        for (int n = 7; n >= 0; n--)
        {
            buffer [n] = (byte) in.readUnsignedByte ();
        }

        ByteArrayInputStream arrayIn = new ByteArrayInputStream (buffer);
        DataInputStream inSwapped = new DataInputStream (arrayIn);
 
        return inSwapped.readDouble ();
    }

    private short readShort (DataInputStream in) 
    throws IOException
    {
        short b1 = (short) in.readUnsignedByte ();
        short b2 = (short) in.readUnsignedByte ();

        // Bytes FF FF give 65535, which the short cast turns into -1.
        return (short) ((b2 << 8) + b1);
    }

    private String readString (DataInputStream in, int length) throws IOException
    {
        // Always consumes exactly length bytes, even when the text is shorter.
        byte [] bytes = new byte [length];

        in.readFully (bytes);

        // A zero first byte marks an empty field; only that first byte is checked.
        if (bytes [0] != 0)
        {
            ByteArrayInputStream     arrayIn =  new ByteArrayInputStream     (bytes);
            BufferedReader reader =  new BufferedReader (
                    new InputStreamReader (arrayIn)
            );
        	
            // Decodes with the platform default charset and keeps only the text before the first
            // line break. trim then removes the zero bytes that pad the rest of the block.
            return reader.readLine ().trim ();
        }

        return "";
    }
}
