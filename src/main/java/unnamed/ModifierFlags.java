package unnamed;

public class ModifierFlags
{
    int value;
    
    boolean strict = false;
    static final int STRICT_FLAG = 2048;
    
    boolean abstractFlag = false;
    static final int ABSTRACT_FLAG = 1024;
    
    boolean nativeFlag = false;
    static final int INTERFACE_FLAG = 512;
    static final int NATIVE_FLAG = 256;
    
    boolean transientFlag = false;
    static final int TRANSIENT_FLAG = 128;
    
    boolean volatileFlag = false;
    static final int VOLATILE_FLAG = 64;
    static final int SYNCHRONIZED_FLAG = 256;
    
    boolean synchronizedFlag = false;
    
    boolean finalFlag = false;
    static final int FINAL_FLAG = 128;
    
    boolean staticFlag = false;
    static final int STATIC_FLAG = 64;
    
    boolean protectedFlag = false;
    static final int PROTECTED_FLAG = 32;
    
    boolean privateFlag = false;
    static final int PRIVATE_FLAG = 16;
    
    boolean publicFlag = false;    
    static final int PUBLIC_FLAG = 8;
    
    boolean flagB = false;
    
    boolean flagC = false;
    
    boolean flagD = false;
    
    boolean flagE = false;
    
    boolean flagF = false;
    
    boolean flagG = false;
    
    boolean flagH = false;
    
    boolean flagI = false;
    
    boolean flagJ = false;
    
    /** A flag that differs between the entries the flags stand for. */
    boolean nativeMixed = false;
    boolean transientMixed = false;
    boolean volatileMixed = false;
    boolean synchronizedMixed = false;
    boolean finalMixed = false;
    boolean staticMixed = false;
    boolean protectedMixed = false;
    boolean privateMixed = false;
    boolean publicMixed = false;

    static final int BIT_FOUR = 4;
    static final int BIT_TWO = 2;
    static final int BIT_ONE = 1;  
    
    public ModifierFlags(int modifiers)
    {
        value = modifiers;
        
        strict = (modifiers & STRICT_FLAG) != 0;
        abstractFlag = (modifiers & ABSTRACT_FLAG) != 0;
        nativeFlag = (modifiers & NATIVE_FLAG) != 0;
        transientFlag = (modifiers & TRANSIENT_FLAG) != 0;
        
        if(strict == false)
            volatileFlag = (modifiers & VOLATILE_FLAG) != 0;
        
        synchronizedFlag = (modifiers & PROTECTED_FLAG) != 0;
        finalFlag = (modifiers & PRIVATE_FLAG) != 0;
        
        if(abstractFlag == false)
            staticFlag = (modifiers & PUBLIC_FLAG) != 0;
        
        protectedFlag = (modifiers & BIT_FOUR) != 0;
        privateFlag = (modifiers & BIT_TWO) != 0;
        publicFlag = (modifiers & BIT_ONE) != 0;
        flagB = (modifiers & BIT_ONE) != 0;     
    }
    
    public ModifierFlags()
    {
        
    }
    
    // Rebuilds the bit value from the flag fields.
    public void pack()
    {
        int i = 0;
        
        if(strict)
            i += 2048;
        if(abstractFlag)
            i += 1024;
        if(nativeFlag)
            i += 256;
        if(transientFlag)
            i += 128;
        if(volatileFlag)
            i += 64;
        if(synchronizedFlag)
            i += 32;
        if(finalFlag)
            i += 16;
        if(staticFlag)
            i += 8;
        if(protectedFlag)
            i += 4;
        if(privateFlag)
            i += 2;
        if(publicFlag)
            i++;
        
        value = i;
    }

    public int getValue()
    {
        return value;
    }


    public void setValue(int value)
    {
        this.value = value;
    }


    public boolean isStrict()
    {
        return strict;
    }


    public void setStrict(boolean strict)
    {
        this.strict = strict;
    }


    public boolean isAbstractFlag()
    {
        return abstractFlag;
    }


    public void setAbstractFlag(boolean abstractFlag)
    {
        this.abstractFlag = abstractFlag;
    }


    public boolean isNativeFlag()
    {
        return nativeFlag;
    }


    public void setNativeFlag(boolean nativeFlag)
    {
        this.nativeFlag = nativeFlag;
    }


    public boolean isTransientFlag()
    {
        return transientFlag;
    }


    public void setTransientFlag(boolean transientFlag)
    {
        this.transientFlag = transientFlag;
    }


    public boolean isVolatileFlag()
    {
        return volatileFlag;
    }


    public void setVolatileFlag(boolean volatileFlag)
    {
        this.volatileFlag = volatileFlag;
    }


    public boolean isSynchronizedFlag()
    {
        return synchronizedFlag;
    }


    public void setSynchronizedFlag(boolean synchronizedFlag)
    {
        this.synchronizedFlag = synchronizedFlag;
    }


    public boolean isFinalFlag()
    {
        return finalFlag;
    }


    public void setFinalFlag(boolean finalFlag)
    {
        this.finalFlag = finalFlag;
    }


    public boolean isStaticFlag()
    {
        return staticFlag;
    }


    public void setStaticFlag(boolean staticFlag)
    {
        this.staticFlag = staticFlag;
    }


    public boolean isProtectedFlag()
    {
        return protectedFlag;
    }


    public void setProtectedFlag(boolean protectedFlag)
    {
        this.protectedFlag = protectedFlag;
    }


    public boolean isPrivateFlag()
    {
        return privateFlag;
    }


    public void setPrivateFlag(boolean privateFlag)
    {
        this.privateFlag = privateFlag;
    }


    public boolean isPublicFlag()
    {
        return publicFlag;
    }


    public void setPublicFlag(boolean publicFlag)
    {
        this.publicFlag = publicFlag;
    }


    public boolean isFlagB()
    {
        return flagB;
    }


    public void setFlagB(boolean flagB)
    {
        this.flagB = flagB;
    }


    public boolean isFlagC()
    {
        return flagC;
    }


    public void setFlagC(boolean flagC)
    {
        this.flagC = flagC;
    }


    public boolean isFlagD()
    {
        return flagD;
    }


    public void setFlagD(boolean flagD)
    {
        this.flagD = flagD;
    }


    public boolean isFlagE()
    {
        return flagE;
    }


    public void setFlagE(boolean flagE)
    {
        this.flagE = flagE;
    }


    public boolean isFlagF()
    {
        return flagF;
    }


    public void setFlagF(boolean flagF)
    {
        this.flagF = flagF;
    }


    public boolean isFlagG()
    {
        return flagG;
    }


    public void setFlagG(boolean flagG)
    {
        this.flagG = flagG;
    }


    public boolean isFlagH()
    {
        return flagH;
    }


    public void setFlagH(boolean flagH)
    {
        this.flagH = flagH;
    }


    public boolean isFlagI()
    {
        return flagI;
    }


    public void setFlagI(boolean flagI)
    {
        this.flagI = flagI;
    }


    public boolean isFlagJ()
    {
        return flagJ;
    }


    public void setFlagJ(boolean flagJ)
    {
        this.flagJ = flagJ;
    }


    public boolean isNativeMixed()
    {
        return nativeMixed;
    }

    public void setNativeMixed(boolean nativeMixed)
    {
        this.nativeMixed = nativeMixed;
    }

    public boolean isTransientMixed()
    {
        return transientMixed;
    }

    public void setTransientMixed(boolean transientMixed)
    {
        this.transientMixed = transientMixed;
    }

    public boolean isVolatileMixed()
    {
        return volatileMixed;
    }

    public void setVolatileMixed(boolean volatileMixed)
    {
        this.volatileMixed = volatileMixed;
    }

    public boolean isSynchronizedMixed()
    {
        return synchronizedMixed;
    }

    public void setSynchronizedMixed(boolean synchronizedMixed)
    {
        this.synchronizedMixed = synchronizedMixed;
    }

    public boolean isFinalMixed()
    {
        return finalMixed;
    }

    public void setFinalMixed(boolean finalMixed)
    {
        this.finalMixed = finalMixed;
    }

    public boolean isStaticMixed()
    {
        return staticMixed;
    }

    public void setStaticMixed(boolean staticMixed)
    {
        this.staticMixed = staticMixed;
    }

    public boolean isProtectedMixed()
    {
        return protectedMixed;
    }

    public void setProtectedMixed(boolean protectedMixed)
    {
        this.protectedMixed = protectedMixed;
    }

    public boolean isPrivateMixed()
    {
        return privateMixed;
    }

    public void setPrivateMixed(boolean privateMixed)
    {
        this.privateMixed = privateMixed;
    }

    public boolean isPublicMixed()
    {
        return publicMixed;
    }

    public void setPublicMixed(boolean publicMixed)
    {
        this.publicMixed = publicMixed;
    }
}
